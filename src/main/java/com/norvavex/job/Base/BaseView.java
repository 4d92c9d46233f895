package com.norvavex.job.Base;

/**
 * Base of every presenter's view interface.
 */
public interface BaseView {
}
