/*
 * Joins the static token and price contracts into one type.
 */
package app.repository;

public interface TokenRepository extends StaticTokenRepository, PriceRepository {
}
