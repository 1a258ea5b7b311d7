package com.obdevo.app.ui.bean;

/**
 * Details of a live course; only the type is used here.
 */
public class DirectDetailsResult {
}
