package com.obdevel.aym.zry.newspapers.model;

import java.util.List;

/**
 * Gson model of a news service reply: the articles it found.
 */
public class NewsClass {
    private List<Article> articles;

    public List<Article> getArticles() {
        return articles;
    }
}
