/*
 * Shared lookup values that other classes read directly. The three reaction arrays are parallel
 * and are indexed by the same like type: EmojiPickerDialog and PopupLikeView pair emojiArray[i]
 * with emojiNameArray[i] and report i as a string.
 */
package com.app.blessapp.constant;

import com.app.blessapp.R;

/**
 * Intent extra keys, the reaction emojis indexed by like_type, and the gender list in the order of
 * the gender spinners.
 */
public class Constant {

    public static final String POST_ID = "post_id";
    public static final String USER_PROFILE_ID = "user_id";
    public static final String COMMENT_COUNT = "comment_count";

    /** Name of the screen that shows the notification count while it is in front. */
    public static String NOTIFICATION_COUNT = "";

    /**
     * The order defines the like type, from 0 for Like to 6 for Clap. Reordering or inserting an
     * entry changes what any stored like type means.
     */
    public static final int[] emojiArray = {
            R.mipmap.emoji_like,
            R.mipmap.emoji_love,
            R.mipmap.emoji_haha,
            R.mipmap.emoji_wow,
            R.mipmap.emoji_sad,
            R.mipmap.emoji_angry,
            R.mipmap.emoji_clap
    };

    /**
     * This array is in the same order as emojiArray, so the like type that picks an emoji here
     * also picks its _liked image.
     */
    public static final int[] emojiArrayLiked = {
            R.mipmap.emoji_like_liked,
            R.mipmap.emoji_love_liked,
            R.mipmap.emoji_haha_liked,
            R.mipmap.emoji_wow_liked,
            R.mipmap.emoji_sad_liked,
            R.mipmap.emoji_angry_liked,
            R.mipmap.emoji_clap_liked
    };

    /**
     * The pickers set these as content descriptions at the same index as emojiArray. A shorter
     * array would throw ArrayIndexOutOfBoundsException.
     */
    public static final String[] emojiNameArray = {"Like", "Love", "Haha", "Wow", "Sad", "Angry", "Clap"};

    /**
     * A spinner position maps straight to an entry here, so inserting an entry shifts every later
     * position.
     */
    public static final String[] gendersArray = {
            "Male", "Female", " Agender", "Androgyne", "Androgynous", "Bigender", "Cis",
            "Cisgender", "Cis Female", "Cis Male", "Cis Man", "Cis Woman", "Cisgender Female",
            "Cisgender Male", "Cisgender Man", "Cisgender Woman", "Female to Male", "FTM",
            " Gender Fluid", "Gender Nonconforming", "Gender Questioning", "Gender Variant",
            "Genderqueer", "Intersex", "Male to Female", "MTF", "Neither", "Neutrois",
            "Non-binary", "Other", "Pangender", "Trans", "Trans Female", "Trans Male", "Trans Man",
            "Trans Person", "Trans Woman", "Transfeminine", "Transgender", "Transgender Female",
            "Transgender Male", "Transgender Person", " Transgender Woman", "Transmasculine",
            "Transsexual", "Transsexual Female", "Transsexual Male", "Transsexual Man",
            "Transsexual Person", "Transsexual Woman", "Two-Spirit"
    };

    /**
     * This returns the emojiArray object itself, not a copy, so a caller's writes show up for
     * every user of the array.
     */
    public static int[] getEmojiArray() {
        return emojiArray;
    }
}
