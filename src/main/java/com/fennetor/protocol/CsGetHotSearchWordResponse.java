package com.fennetor.protocol;

import java.util.List;

public class CsGetHotSearchWordResponse extends AbstractActionResponse {
    public List<String> words;
    public List<String> colors;
    public List<CsHotSearchWords> keywords;

    public List<String> getColors() {
        return this.colors;
    }

    public List<CsHotSearchWords> getKeywords() {
        return this.keywords;
    }

    public List<String> getWords() {
        return this.words;
    }
}
