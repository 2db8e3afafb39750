/*
 * A property reference to FragCartList's binding: get and set cast the bound receiver back to
 * FragCartList and read or assign its binding field directly.
 */
package com.lorvefen.choppvn.gui.fragment.cart

import com.lorvefen.choppvn.databinding.FragmentCartListBinding

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class FragCartListBindingReference(fragment: FragCartList) : MutablePropertyReference0Impl(
    fragment,
    FragCartList::class.java,
    "binding",
    "getBinding()Lcom/lorvefen/choppvn/databinding/FragmentCartListBinding;",
    0
) {
    override fun get(): Any? {
        return (receiver as FragCartList).binding
    }

    /**
     * A null value, or one that is not a FragmentCartListBinding, makes the cast throw.
     */
    override fun set(value: Any?) {
        (receiver as FragCartList).binding = value as FragmentCartListBinding
    }
}
