/*
 * Gives each view name the screens use the generated resource id of the same name, so screens can
 * look views up by those names. Every field copies its R.id value once, when the class is loaded.
 */
package com.ixtavel.kaoshi.level;

/**
 * View ids by the names the screens look them up with.
 */
public final class ViewIds {
    public static final int accuracyText = R.id.accuracyText;
    public static final int collectButton = R.id.collectButton;
    public static final int daysText = R.id.daysText;
    public static final int doneCountText = R.id.doneCountText;
    public static final int historyButton = R.id.historyButton;
    public static final int lnztButton = R.id.lnztButton;
    public static final int noteCountText = R.id.noteCountText;
    public static final int noteLayout = R.id.noteLayout;
    public static final int randomButton = R.id.randomButton;
    public static final int randomImage = R.id.randomImage;
    public static final int randomLayout = R.id.randomLayout;
    public static final int recyclerMine = R.id.recyclerMine;
    /**
     * recyclerMine and recycler_mine are separate fields, each bound to the id that has its own
     * name. topBar and topbar below work the same way.
     */
    public static final int recycler_mine = R.id.recycler_mine;
    public static final int rv_quest = R.id.rv_quest;
    public static final int topBar = R.id.topBar;
    public static final int topbar = R.id.topbar;
    public static final int tv_count = R.id.tv_count;
    public static final int tv_rate = R.id.tv_rate;
    public static final int videoPlayer = R.id.videoPlayer;
    public static final int wrongButton = R.id.wrongButton;
    public static final int zjlxLayout = R.id.zjlxLayout;
}
