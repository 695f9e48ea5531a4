/*
 * Holds two parallel tutorial arrays in which index i of the titles goes with index i of the
 * comments, so both must keep the same length and order.
 */
package com.cyrovan.shotjepedia;

public class C {
	public static final String[] tutorialTitles = {
		"RANDOM SHOT",
		"SHOTJES VINDEN",
		"SHARE WITH FRIENDS"
	};
	public static final String[] tutorialComments = {
		"Weet je niet welk shotje je moet nemen? Druk op de groene knop en shotjepedia kiest er een voor je uit!",
		"Scroll door de lijst of gebruik de categorie knop om op sterkte te zoeken. Keuze gemaakt, dan kun je de bereidingswijze lezen.",
		"Deel je shotjes moment op Instagram met \n#shotjepedia \n en laat iedereen mee genieten!"
	};
}
