/*
 * Process-wide static slots through which one part of the app hands loaded data to another: a
 * library object, a parsed JSON object and a list of string maps, each with a plain getter and
 * setter. Nothing is copied or synchronized, and each getter returns null until its setter runs.
 * first_MainActivity's pager adapter reads getLibrary() when it is created, so the library must be
 * set first.
 */
package com.zallara.mangaStylesphotoeditor;

import com.zallara.mangaStylesphotoeditor.dataclass.InstaMag_Library;
import com.zallara.mangaStylesphotoeditor.dataclass.sdcardjson.SdcardJson;

import java.util.ArrayList;
import java.util.HashMap;

public class first_DataHolder {
    private static InstaMag_Library library;
    private static SdcardJson libjson;
    private static ArrayList<HashMap<String, String>> adds;

    public static InstaMag_Library getLibrary() {
        return library;
    }

    public static void setLibrary(InstaMag_Library library) {
        first_DataHolder.library = library;
    }

    public static SdcardJson getLibjson() {
        return libjson;
    }

    public static void setLibjson(SdcardJson libjson) {
        first_DataHolder.libjson = libjson;
    }

    public static ArrayList<HashMap<String, String>> getAdds() {
        return adds;
    }

    public static void setAdds(ArrayList<HashMap<String, String>> adds) {
        first_DataHolder.adds = adds;
    }

}
