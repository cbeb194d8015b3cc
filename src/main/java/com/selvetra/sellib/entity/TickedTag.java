package com.selvetra.sellib.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to one question: its title and the options ticked, in the order the question lists
 * them. Serialised with Gson, so the field names are the JSON keys.
 */
public class TickedTag {
    private String title;
    private List<String> answerList;

    public TickedTag(String title, List<String> answerList) {
        this.title = title;
        // Never null, so the JSON always has an array under "answerList".
        this.answerList = answerList != null ? answerList : new ArrayList<>();
    }
}
