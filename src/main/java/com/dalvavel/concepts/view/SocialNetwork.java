/*
 * Lists the social profiles the app can show. Each constant ties a view id and a drawable icon
 * from R to a fixed profile address, which the getters return unchanged.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SocialNetwork {
    Youku(R.id.youku, R.drawable.social_youku, "http://i.youku.com/u/exampleuser"),
    Weibo(R.id.weibo, R.drawable.social_weibo, "https://weibo.com/1234567890/profile"),
    Jianshu(R.id.jianshu, R.drawable.social_jianshu, "http://www.jianshu.com/u/exampleuser"),
    Bilibili(R.id.bilibili, R.drawable.social_bilibili, "https://space.bilibili.com/12345678"),
    LinkedIn(R.id.linkedin, R.drawable.social_linkedin, "https://www.linkedin.com/showcase/exampleapp/"),
    Discord(R.id.discord, R.drawable.social_discord, "https://app.example/discord/?utm_source=android_app&utm_medium=help_page"),
    Youtube(R.id.youtube, R.drawable.social_youtube, "https://www.youtube.com/user/ExampleStudio"),
    Instagram(R.id.instagram, R.drawable.social_instagram, "https://www.instagram.com/exampleapp"),
    Pinterest(R.id.pinterest, R.drawable.social_pinterest, "https://pinterest.com/exampleapp");

    /**
     * Both values are Android resource ids from R, not positions: id names a view and icon names a
     * drawable.
     */
    private final int id, icon;
    @NotNull
    private final String link;

    /**
     * The link is stored exactly as given, including any query parameters, and nothing here checks
     * that it is well formed.
     */
    SocialNetwork(int id, int icon, @NotNull String link) {
        this.id = id;
        this.icon = icon;
        this.link = link;
    }

    public final int getId() {
        return id;
    }

    public final int getIcon() {
        return icon;
    }

    @NotNull
    public final String getLink() {
        return link;
    }

    @NotNull
    public static EnumEntries<SocialNetwork> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<SocialNetwork> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
