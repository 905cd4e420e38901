package com.nooice.library.event;

/** Stand-in for the nooice library's screen event, which BaseActivity.onBaseEvent takes. */
public class ActivityEvent {
}
