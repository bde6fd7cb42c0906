/*
 * Holds the shared keys and codes used by the app's local remote-data broadcast, plus a lookup
 * that turns a font display name into a font file name. first_GetRemoteData builds every broadcast
 * it sends from REMOTE_DATA_INTENT, STATUS, SERVICE_RESPONSE and the ERROR and SUCCESS codes, so
 * the sender and any receiver must agree on these exact values. The lookup is a pure static
 * function with no state, so it can be called from any thread and in any order.
 */
package com.zallara.mangaStylesphotoeditor;

/**
 * All members are static and the class holds no mutable state, so there is nothing to construct or
 * initialise before using it.
 */
public class first_Constant {
    /**
     * Action of the local broadcast that first_GetRemoteData sends after each fetch attempt,
     * whether it succeeds or fails. A receiver must register for exactly this text, because a
     * one-character mismatch means the broadcast is never delivered and no error is raised.
     */
    public static final String REMOTE_DATA_INTENT = "com.zallara.mangaStylesphotoeditor.REMOTE_DATA_INTENT";
    /**
     * Extra key for the broadcast payload. On success it holds the raw response or file text; on
     * failure it holds an error text, which is either the VolleyError's toString or the literal
     * "Error".
     */
    public static final String SERVICE_RESPONSE = "response";
    /**
     * Extra key for the integer outcome code, which is ERROR or SUCCESS below. If a receiver reads
     * it with a default of 0, a missing extra cannot be told apart from ERROR.
     */
    public static final String STATUS = "status";
    /**
     * Only these two values are ever passed as STATUS by first_GetRemoteData, so a receiver needs
     * no third branch.
     */
    public static final int ERROR = 0;
    public static final int SUCCESS = 1;
    /**
     * Action string for a multiple-pick request. Like the broadcast action, it is prefixed with
     * the package name, which is the usual way to keep custom actions distinct from those of other
     * packages.
     */
    public static final String ACTION_MULTIPLE_PICK = "com.zallara.mangaStylesphotoeditor.ACTION_MULTIPLE_PICK";

    /**
     * Maps a font display name to its file name. It compares the name case-insensitively against
     * each known name in turn and returns the matching file name, or an empty string when nothing
     * matches. Every test is a full-string equalsIgnoreCase, so order does not matter: "Dolce
     * Vita" never shadows "Dolce Vita Heavy Bold", and "Rounder" never shadows "RounderBold". A
     * null argument throws NullPointerException on the first comparison. Nothing is trimmed, so an
     * empty or padded name such as " Didot" falls through to the empty result.
     */
    public static String get_right_font_type(String s) {
        // The result uses the table's spelling, not the input's, and the extension is returned in
        // exactly the case written, such as upper-case .TTF or lower-case .otf. For example,
        // "bebasneue" matches "BebasNeue" and yields "BebasNeue.otf", "centurygothic" yields
        // "CenturyGothic.TTF", and "Helvetica" matches nothing and yields "". Spaces and the
        // apostrophe in names like "Mom'sTypewriter" pass through unchanged. To add a font, insert
        // one more condition-and-result pair before the final empty-string fallback.
        return s.equalsIgnoreCase("Altitude") ? "Altitude.otf" :
            s.equalsIgnoreCase("arvil-sans") ? "arvil-sans.ttf" :
                s.equalsIgnoreCase("BebasNeue") ? "BebasNeue.otf" :
                    s.equalsIgnoreCase("Blackout-2am") ? "Blackout-2am.ttf" :
                        s.equalsIgnoreCase("BLANCH_CAPS") ? "BLANCH_CAPS.otf" :
                            s.equalsIgnoreCase("calendar note tfb") ? "calendar note tfb.ttf" :
                                s.equalsIgnoreCase("Capsuula") ? "Capsuula.ttf" :
                                    s.equalsIgnoreCase("CenturyGothic") ? "CenturyGothic.TTF" :
                                        s.equalsIgnoreCase("CHERI___") ? "CHERI___.TTF" :
                                            s.equalsIgnoreCase("Chunkfive Ex") ? "Chunkfive Ex.ttf" :
                                                s.equalsIgnoreCase("Clementine") ? "Clementine.otf" :
                                                    s.equalsIgnoreCase("Cubano-Regular") ? "Cubano-Regular.otf" :
                                                        s.equalsIgnoreCase("Cuisine") ? "Cuisine.ttf" :
                                                            s.equalsIgnoreCase("Didot") ? "Didot.ttf" :
                                                                s.equalsIgnoreCase("Dolce Vita Heavy Bold") ? "Dolce Vita Heavy Bold.ttf" :
                                                                    s.equalsIgnoreCase("Dolce Vita") ? "Dolce Vita.ttf" :
                                                                        s.equalsIgnoreCase("EPISODE1") ? "EPISODE1.TTF" :
                                                                            s.equalsIgnoreCase("Espacio") ? "Espacio.ttf" :
                                                                                s.equalsIgnoreCase("Fava-black") ? "Fava-black.ttf" :
                                                                                    s.equalsIgnoreCase("Florenzio") ? "Florenzio.otf" :
                                                                                        s.equalsIgnoreCase("funkymuskrat") ? "funkymuskrat.ttf" :
                                                                                            s.equalsIgnoreCase("galette-med") ? "galette-med.otf" :
                                                                                                s.equalsIgnoreCase("HEADOH__") ? "HEADOH__.TTF" :
                                                                                                    s.equalsIgnoreCase("Helvetica Neue LT Std") ? "Helvetica Neue LT Std.otf" :
                                                                                                        s.equalsIgnoreCase("HelveticaNeueLTStd-UltLt") ? "HelveticaNeueLTStd-UltLt.otf" :
                                                                                                            s.equalsIgnoreCase("Hiekka Graphics - Savu-Condensed_0") ? "Hiekka Graphics - Savu-Condensed_0.otf" :
                                                                                                                s.equalsIgnoreCase("JohnHancockCP") ? "JohnHancockCP.otf" :
                                                                                                                    s.equalsIgnoreCase("LAIKA") ? "LAIKA.otf" :
                                                                                                                        s.equalsIgnoreCase("Lifestyle M54") ? "Lifestyle M54.ttf" :
                                                                                                                            s.equalsIgnoreCase("LogJam-Inline") ? "LogJam-Inline.otf" :
                                                                                                                                s.equalsIgnoreCase("LUNABAR") ? "LUNABAR.TTF" :
                                                                                                                                    s.equalsIgnoreCase("mensch-regular") ? "mensch-regular.ttf" :
                                                                                                                                        s.equalsIgnoreCase("Minnie") ? "Minnie.TTF" :
                                                                                                                                            s.equalsIgnoreCase("Mom'sTypewriter") ? "Mom'sTypewriter.ttf" :
                                                                                                                                                s.equalsIgnoreCase("MovLette") ? "MovLette.ttf" :
                                                                                                                                                    s.equalsIgnoreCase("OLDSH___") ? "OLDSH___.TTF" :
                                                                                                                                                        s.equalsIgnoreCase("OLDSIH__") ? "OLDSIH__.TTF" :
                                                                                                                                                            s.equalsIgnoreCase("OstrichSans-Bold") ? "OstrichSans-Bold.otf" :
                                                                                                                                                                s.equalsIgnoreCase("Pistilli-Roman") ? "Pistilli-Roman.otf" :
                                                                                                                                                                    s.equalsIgnoreCase("POTTERYB") ? "POTTERYB.TTF" :
                                                                                                                                                                        s.equalsIgnoreCase("PT_Sans-Narrow-Web-Bold") ? "PT_Sans-Narrow-Web-Bold.ttf" :
                                                                                                                                                                            s.equalsIgnoreCase("PT_Sans-Narrow-Web-Regular") ? "PT_Sans-Narrow-Web-Regular.ttf" :
                                                                                                                                                                                s.equalsIgnoreCase("PTC75F") ? "PTC75F.ttf" :
                                                                                                                                                                                    s.equalsIgnoreCase("PTS56F") ? "PTS56F.ttf" :
                                                                                                                                                                                        s.equalsIgnoreCase("Quote") ? "Quote.ttf" :
                                                                                                                                                                                            s.equalsIgnoreCase("RomanticaStd-Condensed") ? "RomanticaStd-Condensed.otf" :
                                                                                                                                                                                                s.equalsIgnoreCase("Rounder") ? "Rounder.otf" :
                                                                                                                                                                                                    s.equalsIgnoreCase("RounderBold") ? "RounderBold.otf" :
                                                                                                                                                                                                        s.equalsIgnoreCase("RounderItalic") ? "RounderItalic.otf" :
                                                                                                                                                                                                            s.equalsIgnoreCase("Segoe Print") ? "Segoe Print.ttf" :
                                                                                                                                                                                                                s.equalsIgnoreCase("Sniglet") ? "Sniglet.ttf" :
                                                                                                                                                                                                                    s.equalsIgnoreCase("Streetwear") ? "Streetwear.otf" :
                                                                                                                                                                                                                        s.equalsIgnoreCase("talldark") ? "talldark.ttf" :
                                                                                                                                                                                                                            s.equalsIgnoreCase("TrajanPro-Bold") ? "TrajanPro-Bold.otf" :
                                                                                                                                                                                                                                s.equalsIgnoreCase("TrajanPro-Regular") ? "TrajanPro-Regular.otf" :
                                                                                                                                                                                                                                    s.equalsIgnoreCase("typewcond_regular") ? "typewcond_regular.otf" :
                                                                                                                                                                                                                                        s.equalsIgnoreCase("Update 537 Italic") ? "Update 537 Italic.ttf" : "";
    }
}
