package com.garraro.Jbase;

/**
 * Base of the contracts' View interfaces.
 */
public interface BaseView {
}
