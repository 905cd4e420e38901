/*
 * A record's name and file name; Serializable so it can travel as an intent extra.
 */
package com.telrono.footprint.model;

import java.io.Serializable;

public class RecordInfo implements Serializable {
	public String name;
	public String fileName;
}
