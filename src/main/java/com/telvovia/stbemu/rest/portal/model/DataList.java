package com.telvovia.stbemu.rest.portal.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

public class DataList<T> {

    @a_2
    @c_2(a = "data")
    private List<T> data = new ArrayList<>();

    public List<T> getData() {
        return data;
    }
}
