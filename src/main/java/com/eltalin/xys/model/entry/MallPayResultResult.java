package com.eltalin.xys.model.entry;

public class MallPayResultResult extends StatusResult {
}
