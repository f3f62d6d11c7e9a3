/*
 * Gson fills results by field name; results stays null when the key is absent.
 */
package com.bratevik.library.api;

import java.util.List;

/**
 * One page of a paged response: {"results": [...]}.
 */
public class BasePageEntity<T> {
    public List<T> results;
}
