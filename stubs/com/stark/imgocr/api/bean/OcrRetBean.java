/*
 * Stand-in for the OCR service's answer: a message and the recognised lines, one Word each.
 * JSON: {"msg": "...", "ret": [{"words": "..."}, ...]}.
 */
package com.stark.imgocr.api.bean;

import java.util.List;

public class OcrRetBean {
    public String msg;
    public List<Word> ret;

    public static class Word {
        private String words;

        public Word(String words) {
            this.words = words;
        }

        public String getWords() {
            return words;
        }
    }
}
