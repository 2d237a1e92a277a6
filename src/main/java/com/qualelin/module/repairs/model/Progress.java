/*
 * Holds one step of a repair order's progress: a title, an int status code, an explanation, a
 * time, a phone text kept as a CharSequence and an evaluation flag. Values are gathered in the
 * nested Build, whose constructor takes the required title and status and whose chainable setters
 * fill the rest; builder() then copies them into a new Progress. The int constants are the status
 * codes a step can carry.
 */
package com.qualelin.module.repairs.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Progress {

    /**
     * Status codes in order of the repair's stages; the Build constructor accepts any int, so
     * getStatus may also return values outside this set.
     */
    public static final int CREATE = 0;

    public static final int ACCEPT = 1;

    public static final int PROCCED = 2;

    public static final int COMPLETE = 3;

    private boolean isEvaluation = false;

    private String title;

    private String explain;

    private CharSequence phoneData;

    private String time;

    private int status;

    private Progress(Build build) {
        this.title = build.title;
        this.explain = build.explain;
        this.time = build.time;
        this.status = build.status;
        this.phoneData = build.phoneData;
        this.isEvaluation = build.isEvaluation;
    }

    public boolean isEvaluation() {
        return isEvaluation;
    }

    public String getTitle() {
        return title;
    }

    public String getExplain() {
        // Build starts explain as an empty string, so it is null here only after explain(null); it
        // is then replaced once by an empty string and stays that way.
        if (explain == null) {
            explain = "";
        }
        return explain;
    }
    public CharSequence getPhoneData() {
        return phoneData;
    }

    public String getTime() {
        // Same rule as getExplain: a null time from time(null) becomes an empty string on first
        // read.
        if (time == null) {
            time = "";
        }
        return time;
    }

    public int getStatus() {
        return status;
    }

    public static class Build {

        private String title;

        private String explain = "";

        private String time = "";

        private int status;

        /**
         * Set by explainSpannable, not explain; as a CharSequence it can keep text with spans as
         * given.
         */
        private CharSequence phoneData = "";

        private boolean isEvaluation = false;


        public Build(String title, int status) {
            this.title = title;
            this.status = status;
        }

        public Build explain(String value) {
            this.explain = value;
            return this;
        }

        public Build explainSpannable(CharSequence value) {
            this.phoneData = value;
            return this;
        }

        public Build time(String value) {
            this.time = value;
            return this;
        }

        /**
         * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
         */
        public Build evaluation(Boolean value) {
            this.isEvaluation = value;
            return this;
        }

        /**
         * Each call makes a new Progress from the builder's current values; setter calls made
         * afterwards don't change a Progress already built.
         */
        public Progress builder() {
            return new Progress(this);
        }

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {

    }

}
