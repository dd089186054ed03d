package com.eltalin.xys.model.entry;

public class EvaluationImageResult extends StatusResult {
}
