/*
 * Contract for turning signing input into a signature result, failing with
 * GeneralSecurityException.
 */
package app.ads;

import java.security.GeneralSecurityException;

import x9.SigningInput;

public abstract interface SignatureSigner
{
  public abstract SignatureResult sign(SigningInput input)
    throws GeneralSecurityException;
}
