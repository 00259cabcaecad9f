/*
 * Holds the single service endpoint address in a public, mutable static field.
 */
package app.handlers;

public class ApiConfig {
    public static  String apiUrl = "https://service.example/functions.php";
}
