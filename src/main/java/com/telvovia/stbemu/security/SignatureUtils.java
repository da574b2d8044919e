package com.telvovia.stbemu.security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Tells whether this build is signed with a trusted certificate: each signing certificate is hashed
 * and compared with the trusted hashes.
 */
public class SignatureUtils {

	/**
	 * The trusted certificate hashes as stored; each passes the decode step before it is compared.
	 * None is given here, so no build is trusted.
	 */
	private static final String[] TRUSTED_HASHES = {};

	com.d.a.f_2 dependency;

	/**
	 * SHA-256 of the bytes, as upper-case hex.
	 */
	static String hashBytes(byte[] bytes) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
				hex.append(String.format("%02X", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	static boolean isTrustedHash(String hash) {
		for (String trusted : TRUSTED_HASHES) {
			if (hash.equals(StringDecodeFunction.getInstance().apply(trusted))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A certificate hash has the length of a SHA-256 hash in hex.
	 */
	static boolean isValidSignature(String hash) {
		return hash != null && hash.length() == 64;
	}

	static boolean isSafeString(String value) {
		return value != null && value.matches("[0-9A-F]+");
	}

	/**
	 * True only when the build has signing certificates and every one of them is trusted.
	 */
	public boolean isTrustedBuild(Context context) {
		Signature[] signatures;
		try {
			signatures = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		if (signatures == null || signatures.length == 0) {
			return false;
		}
		for (Signature signature : signatures) {
			Object hash = ByteArrayHashFunction.getInstance().apply(SignatureBytesFunction.getInstance().apply(signature));
			if (!ValidStringPredicate.getInstance().test(hash) || !SafeStringPredicate.getInstance().test(hash)
					|| !TrustedStringPredicate.getInstance().test(hash)) {
				return false;
			}
		}
		return true;
	}
}
