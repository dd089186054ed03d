package com.eltalin.xys.model.entry;

public class CatHeaderResult extends StatusResult {
}
