package unnamed;

public class Catalyst3512XL {
}
