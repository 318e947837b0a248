package com.example.newdictionaries.ben;

/**
 * A search history entry; poems also keep their pid and author.
 */
public class HistorySql extends CollectSql {
    public String pid;
    public String author;
}
