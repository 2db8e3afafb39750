/*
 * Groups companies under one store type string and holds a header id. Two groups are equal when
 * their type strings match, and a group also counts as equal to a plain String holding its type.
 */
package com.lorvefen.choppvn.model;

import java.util.ArrayList;

public class CompanyGroupModel {
    private String typeStore;
    private ArrayList<CompanyDbModel> listCompany = new ArrayList<>();
    private long headerId;

    public String getTypeStore() {
        return typeStore;
    }

    public void setTypeStore(String typeStore) {
        this.typeStore = typeStore;
    }

    public ArrayList<CompanyDbModel> getListCompany() {
        if (listCompany == null) {
            listCompany = new ArrayList<>();
        }
        return listCompany;
    }

    public void setListCompany(ArrayList<CompanyDbModel> listCompany) {
        this.listCompany = listCompany;
    }

    /**
     * A null typeStore throws an exception that is caught, and the method falls back to identity
     * comparison. The String case makes group.equals("x") true, but not "x".equals(group).
     */
    @Override
    public boolean equals(Object obj) {
        try {
            if (obj instanceof CompanyGroupModel) {
                return typeStore.equals(((CompanyGroupModel) obj).getTypeStore());
            } else if (obj instanceof String) {
                return typeStore.equals(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }

    public long getHeaderId() {
        return headerId;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }
}
