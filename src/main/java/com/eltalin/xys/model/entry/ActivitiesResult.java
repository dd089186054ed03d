package com.eltalin.xys.model.entry;

public class ActivitiesResult extends StatusResult {
}
