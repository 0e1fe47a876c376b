package com.obdevel.aym.zry.newspapers.model;

/**
 * Gson model of one article of the news service; publishedAt looks like "2020-05-14T09:30:00Z".
 */
public class Article {
    private Source source;
    private String title;
    private String description;
    private String url;
    private String urlToImage;
    private String publishedAt;

    public Source getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlToImage() {
        return urlToImage;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    /**
     * The publisher of the article, as the service names it.
     */
    public static class Source {
        private String name;

        public String getName() {
            return name;
        }
    }
}
