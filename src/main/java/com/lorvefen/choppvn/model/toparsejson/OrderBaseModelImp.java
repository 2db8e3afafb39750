/*
 * Empty concrete subclass of OrderBaseModel, visible only inside this package.
 */
package com.lorvefen.choppvn.model.toparsejson;

class OrderBaseModelImp extends OrderBaseModel {
}
