package com.valderex.candi;

/**
 * Permission names declared by this application.
 */
public final class Manifest {
	
	public static final class permission {	
		public static final String C2D_MESSAGE=
				"com.valderex.candi.permission.C2D_MESSAGE";			
	}
}
