/*
 * Declares no fields or methods and only carries the Serializable marker type.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class AnswerRecordBean implements Serializable {
	
}
