package validator

object PhoneUtil {
    /** A mainland China mobile number: 11 digits starting 13 to 19. */
    fun isValid(phone: String) = Regex("1[3-9]\\d{9}").matches(phone)
}
