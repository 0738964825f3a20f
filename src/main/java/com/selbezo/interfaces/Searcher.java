/*
 * Search operations a host offers: run a search, or copy a term.
 */
package com.selbezo.interfaces;

public interface Searcher {

    public void searchFromSearch(boolean mas_preguntadas, String orden, String term);
    public void copyToSearch(String term);

}
