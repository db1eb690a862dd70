package com.pritalia.event;

import android.os.Bundle;

/**
 * Navigation events posted on the EventBus by views and view holders, handled by the visible activity.
 */
public class NavEvent {

    public static class ShowBookmark {
        private final String bookmarkOriginType;

        public ShowBookmark(String bookmarkOriginType) {
            this.bookmarkOriginType = bookmarkOriginType;
        }

        public String getBookmarkOriginType() {
            return bookmarkOriginType;
        }
    }

    public static class GoAuthForBookmarkWithResult {
        private final String prehomeReason;
        private final String origin;
        private final String bookmarkJsonStr;

        public GoAuthForBookmarkWithResult(String prehomeReason, String origin, String bookmarkJsonStr) {
            this.prehomeReason = prehomeReason;
            this.origin = origin;
            this.bookmarkJsonStr = bookmarkJsonStr;
        }

        public String getPrehomeReason() {
            return prehomeReason;
        }

        public String getOrigin() {
            return origin;
        }

        public String getBookmarkJsonStr() {
            return bookmarkJsonStr;
        }
    }

    public static class GoFID {
        private final String test;

        public GoFID(String test) {
            this.test = test;
        }

        public String getTest() {
            return test;
        }
    }

    public static class GoFIDprogramIntroduction {
    }

    public static class GoLogin {
        private final String origin;

        public GoLogin(String origin) {
            this.origin = origin;
        }

        public String getOrigin() {
            return origin;
        }
    }

    public static class GoRegister {
    }

    /** An event that opens a screen with the given arguments. */
    public abstract static class GoScreenEvent {
        private final Bundle bundle;

        GoScreenEvent(Bundle bundle) {
            this.bundle = bundle;
        }

        public Bundle getBundle() {
            return bundle;
        }
    }

    public static class GoNewsDetailsEvent extends GoScreenEvent {
        public GoNewsDetailsEvent(Bundle bundle) {
            super(bundle);
        }
    }

    public static class GoMovieDetailsEvent extends GoScreenEvent {
        public GoMovieDetailsEvent(Bundle bundle) {
            super(bundle);
        }
    }

    public static class GoServiceDetailsEvent extends GoScreenEvent {
        public GoServiceDetailsEvent(Bundle bundle) {
            super(bundle);
        }
    }

    public static class GoStoreListFromCategory extends GoScreenEvent {
        public GoStoreListFromCategory(Bundle bundle) {
            super(bundle);
        }
    }
}
