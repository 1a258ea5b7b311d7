package com.obdevo.app.ui.bean;

/**
 * The practice titles of an exam type; only the type is used here.
 */
public class PractiseTitleListResult {
}
