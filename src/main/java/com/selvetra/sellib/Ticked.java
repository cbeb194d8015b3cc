package com.selvetra.sellib;

import com.selvetra.sellib.entity.Question;
import com.selvetra.sellib.entity.TickedTag;
import com.valrivik.yjj_tv.modle.bean.PointBean;
import com.valrivik.yjj_tv.modle.bean.StrokeBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Scoring engine: turns pen strokes on the answer sheet into answers.
 * <p>
 * The sheet is the question definition JSON in the resource {@link #QUESTION_RESOURCE} next to
 * this class. At the first stroke it is read and passed through the salts in the order they were
 * added (the first gets the JSON String, the last must give a {@code List<Question>}). Each
 * stroke counts where the centre of its bounding box lies: inside an option box it ticks that
 * option and {@link OnTickedListener#onTicked} reports the question's answers; inside the submit
 * box {@link OnTickedListener#onCompleted} reports every question, in sheet order; elsewhere it
 * is ignored. Listeners are called on the thread that calls dispose.
 * <p>
 * The bundled sheet (book units, the app's page is 109 x 153, every page alike): questions 1-8
 * single choice, 9-10 multiple choice; option boxes A, B, C, D span x 30-40, 45-55, 60-70, 75-85
 * and question n spans y (10 + 10n) to (18 + 10n); the submit box spans x 35-75, y 128-143.
 */
public class Ticked {
    public static final String QUESTION_RESOURCE = "questions.json";

    private final List<TickedInterceptor> salts;
    private volatile OnTickedListener listener;

    private List<Question> questions;
    /** Answers per question, same index as questions. */
    private List<List<String>> answers;

    private Ticked(Builder builder) {
        salts = new ArrayList<>(builder.salts);
    }

    public static class Builder {
        private final List<TickedInterceptor> salts = new ArrayList<>();

        public Builder() {
        }

        /**
         * Adds a step that turns the question data into the next form (see the class comment).
         */
        public Builder addSalt(TickedInterceptor interceptor) {
            salts.add(interceptor);
            return this;
        }

        public Ticked build() {
            return new Ticked(this);
        }
    }

    public interface OnTickedListener {
        /** One question's answers after a tick on it. */
        void onTicked(TickedTag data);

        void onError(String error);

        /** The paper is handed in: every question with its answers (possibly none). */
        void onCompleted(List<TickedTag> list);
    }

    /**
     * @param listener null stops the reports
     */
    public void setOnTickedLisener(OnTickedListener listener) {
        this.listener = listener;
    }

    /**
     * Scores one finished stroke (pen down to pen up).
     */
    public synchronized void dispose(StrokeBean stroke) {
        OnTickedListener l = listener;
        if (stroke == null || stroke.getPointList() == null || stroke.getPointList().isEmpty()) {
            error(l, "stroke has no points");
            return;
        }
        if (!loadQuestions(l)) {
            return;
        }

        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (PointBean point : stroke.getPointList()) {
            minX = Math.min(minX, point.getX());
            maxX = Math.max(maxX, point.getX());
            minY = Math.min(minY, point.getY());
            maxY = Math.max(maxY, point.getY());
        }
        float centerX = (minX + maxX) / 2;
        float centerY = (minY + maxY) / 2;

        for (int i = 0; i < questions.size(); i++) {
            Question question = questions.get(i);
            if (question.getOptions() == null) {
                continue;
            }
            for (Question.Option option : question.getOptions()) {
                if (option.contains(centerX, centerY)) {
                    tick(l, i, option.getAnswer());
                    return;
                }
            }
        }
    }

    private void tick(OnTickedListener l, int index, String answer) {
        Question question = questions.get(index);
        if (question.getType() == Question.TYPE_SUBMIT) {
            if (l != null) {
                l.onCompleted(result());
            }
            return;
        }
        List<String> ticked = answers.get(index);
        if (question.getType() == Question.TYPE_MULTIPLE) {
            if (!ticked.contains(answer)) {
                ticked.add(answer);
                // Keeps the options in the order the question lists them.
                List<String> ordered = new ArrayList<>();
                for (Question.Option option : question.getOptions()) {
                    if (ticked.contains(option.getAnswer()) && !ordered.contains(option.getAnswer())) {
                        ordered.add(option.getAnswer());
                    }
                }
                ticked.clear();
                ticked.addAll(ordered);
            }
        } else {
            ticked.clear();
            ticked.add(answer);
        }
        if (l != null) {
            l.onTicked(new TickedTag(question.getTitle(), new ArrayList<>(ticked)));
        }
    }

    private List<TickedTag> result() {
        List<TickedTag> list = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            Question question = questions.get(i);
            if (question.getType() != Question.TYPE_SUBMIT) {
                list.add(new TickedTag(question.getTitle(), new ArrayList<>(answers.get(i))));
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private boolean loadQuestions(OnTickedListener l) {
        if (questions != null) {
            return true;
        }
        try {
            Object value = readQuestionData();
            for (TickedInterceptor salt : salts) {
                value = salt.salt(value);
            }
            if (!(value instanceof List) || ((List) value).isEmpty()) {
                error(l, "no questions in " + QUESTION_RESOURCE);
                return false;
            }
            List<Question> loaded = new ArrayList<>();
            for (Object question : (List) value) {
                loaded.add((Question) question);
            }
            answers = new ArrayList<>();
            for (int i = 0; i < loaded.size(); i++) {
                answers.add(new ArrayList<>());
            }
            questions = loaded;
            return true;
        } catch (IOException | RuntimeException e) {
            error(l, "cannot read questions: " + e);
            return false;
        }
    }

    private static String readQuestionData() throws IOException {
        InputStream in = Ticked.class.getResourceAsStream(QUESTION_RESOURCE);
        if (in == null) {
            throw new IOException("missing resource " + QUESTION_RESOURCE);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    private static void error(OnTickedListener l, String message) {
        if (l != null) {
            l.onError(message);
        }
    }
}
