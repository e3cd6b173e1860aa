/*
 * Stand-in for GSYVideoPlayer's video manager: keeps the players that started playing and
 * releases them all.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    private static final List<StandardGSYVideoPlayer> sPlayers = new ArrayList<>();

    public static void add(StandardGSYVideoPlayer player) {
        if (!sPlayers.contains(player)) sPlayers.add(player);
    }

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : sPlayers) {
            player.release();
        }
        sPlayers.clear();
    }
}
