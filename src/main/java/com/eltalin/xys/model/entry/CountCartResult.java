/*
 * Declares no members, so all it carries comes from StatusResult.
 */
package com.eltalin.xys.model.entry;

public class CountCartResult extends StatusResult {
}
