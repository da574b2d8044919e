/*
 * Reads the video size from a MediaPlayer2 and reduces it to a width-to-height ratio for JSON;
 * frameRate stays at 30.
 */
package com.telvovia.stbemu.task.model;

import com.google.gson.annotations.SerializedName;
import com.telvovia.stbemu.player.api.MediaPlayer2;

public class PictureInfo
{
	@SerializedName("pictureWidth")
	public int pictureWidth;

	@SerializedName("pictureHeight")
	public int pictureHeight;

	@SerializedName("hPAR")
	public int hPAR = 16;

	@SerializedName("vPAR")
	public int vPAR = 9;

	@SerializedName("frameRate")
	public float frameRate = 30;

	public PictureInfo(MediaPlayer2 player)
	{
		pictureWidth = player.getVideoWidth();
		pictureHeight = player.getVideoHeight();

		computeAspectRatio();
	}

	/**
	 * Euclid's algorithm by recursion. It returns p when q is 0, so gcd(0, 0) is 0.
	 */
	static int gcd(int p, int q)
	{
		if (q == 0)
			return p;
		else

			return gcd(q, p % q);
	}

	void computeAspectRatio()
	{
		// Example: 1920x1080 gives gcd 120 and so 16:9. A 0x0 size gives a divisor of 0, which
		// would fail the division, so the ratio keeps 16:9.
		int divisor = gcd(pictureWidth, pictureHeight);
		if (divisor == 0) {
			hPAR = 16;
			vPAR = 9;

			return;
		}

		hPAR = pictureWidth / divisor;
		vPAR = pictureHeight / divisor;
	}
}
