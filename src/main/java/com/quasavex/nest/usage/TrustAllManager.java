/*
 * Implements X509TrustManager by handing every check to the platform's default X509 trust manager,
 * taken from a TrustManagerFactory initialized with a null KeyStore, which uses the system's
 * default trust store. If no X509 manager is found or loading throws, every server and client
 * chain is rejected with a CertificateException and no issuers are accepted.
 */
package com.quasavex.nest.usage;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements TrustManager, X509TrustManager {

	// the platform's default trust manager, used to validate certificate chains
	private final X509TrustManager platformTrustManager = loadPlatformTrustManager();

	private static X509TrustManager loadPlatformTrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			// The first X509TrustManager in the factory's list is used; managers of other kinds
			// are skipped.
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		if (platformTrustManager == null) {
			return new X509Certificate[0];
		}
		return platformTrustManager.getAcceptedIssuers();
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		if (platformTrustManager == null) {
			// Throwing here means that without a platform manager no chain is accepted.
			throw new CertificateException("No trust manager available");
		}
		platformTrustManager.checkServerTrusted(chain, authType);
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		if (platformTrustManager == null) {
			throw new CertificateException("No trust manager available");
		}
		platformTrustManager.checkClientTrusted(chain, authType);
	}
}
