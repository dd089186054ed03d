/*
 * Declares no fields of its own, so a parsed reply exposes only what StatusResult carries.
 */
package com.eltalin.xys.model.entry;

public class CategoryListResult extends StatusResult {
}
