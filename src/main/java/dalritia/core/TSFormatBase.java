/*
 * Gives TS formats the delegate basics: owner, recursive ID and copying.
 */
package dalritia.core;

import dalritia.TSFormat;

public abstract class TSFormatBase extends StringifierDelegateBase implements TSFormat
{
}
