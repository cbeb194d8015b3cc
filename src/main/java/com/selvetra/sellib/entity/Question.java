package com.selvetra.sellib.entity;

import java.util.List;

/**
 * One area of the answer sheet, as the question definition JSON gives it (Gson field names):
 * <pre>
 * {"title":"1","type":1,
 *  "options":[{"answer":"A","left":25,"top":20,"right":35,"bottom":28}, ...]}
 * </pre>
 * Boxes are in the pen's point coordinates. The submit question has one option: the box that
 * hands the paper in.
 */
public class Question {
    /** Ticking its box hands the paper in. */
    public static final int TYPE_SUBMIT = 0;
    /** Several answers: each tick adds its option. */
    public static final int TYPE_MULTIPLE = 2;

    private String title;
    private int type;
    private List<Option> options;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<Option> getOptions() {
        return options;
    }

    public static class Option {
        private String answer;
        private float left;
        private float top;
        private float right;
        private float bottom;

        public String getAnswer() {
            return answer;
        }

        public boolean contains(float x, float y) {
            return x >= left && x <= right && y >= top && y <= bottom;
        }
    }
}
