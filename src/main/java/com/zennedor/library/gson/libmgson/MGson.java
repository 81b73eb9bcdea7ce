package com.zennedor.library.gson.libmgson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class MGson {

    /**
     * A new Gson for each call.
     */
    public static Gson newGson() {
        return new GsonBuilder().create();
    }
}
