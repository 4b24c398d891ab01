/*
 * Holds the five answer choices of one multiple-choice question. The constructor takes them in
 * display order, and each getter returns the choice at the matching position. Values are stored
 * exactly as given, nulls included, and never change afterwards.
 */
package com.valderex.items;

public class Assertion {

	private String assertion1;
	private String assertion2;
	private String assertion3;
	private String assertion4;
	private String assertion5;

	public Assertion(String assertion1, String assertion2,
			String assertion3, String assertion4,String assertion5) {

		this.assertion1=assertion1;
		this.assertion2=assertion2;
		this.assertion3=assertion3;
		this.assertion4=assertion4;
		this.assertion5=assertion5;
				
	}

	public String getAssertion1() {
		return assertion1;
	}

	public String getAssertion2() {
		return assertion2;
	}

	public String getAssertion3() {
		return assertion3;
	}

	public String getAssertion4() {
		return assertion4;
	}
	public String getAssertion5() {
		return assertion5;
	}


}
