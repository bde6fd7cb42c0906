package com.zallara.mangaStylesphotoeditor.dataclass.sdcardjson;

/**
 * Read from conf.json with the template; the editor uses none of its values.
 */
public class decorates {
}
