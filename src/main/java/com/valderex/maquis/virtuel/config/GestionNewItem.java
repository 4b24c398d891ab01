/*
 * Linear search for an exact match of id in list_id. An empty list returns false.
 */
package com.valderex.maquis.virtuel.config;

import java.util.List;

public class GestionNewItem {
    public static Boolean isExist(String id, List<String> list_id){
        for (String i : list_id){
            if (id.equals(i)){
                return true;
            }
        }
        return false;
    }
}
