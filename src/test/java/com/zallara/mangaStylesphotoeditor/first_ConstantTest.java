/*
 * Checks that first_Constant.get_right_font_type finds a font file by name regardless of letter
 * case, that spaces matter, and that a name it does not know gives an empty string.
 */
package com.zallara.mangaStylesphotoeditor;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class first_ConstantTest {

    @Test
    public void fontNamesMapToTheirFilesIgnoringCase() {
        assertEquals("BebasNeue.otf", first_Constant.get_right_font_type("bebasneue"));
        assertEquals("CenturyGothic.TTF", first_Constant.get_right_font_type("CENTURYGOTHIC"));
        assertEquals("Dolce Vita.ttf", first_Constant.get_right_font_type("Dolce Vita"));
        assertEquals("Dolce Vita Heavy Bold.ttf", first_Constant.get_right_font_type("dolce vita heavy bold"));
        assertEquals("RounderBold.otf", first_Constant.get_right_font_type("RounderBold"));
        // The space makes this a different name from RounderBold.
        assertEquals("", first_Constant.get_right_font_type("Rounder Bold"));
    }
}
