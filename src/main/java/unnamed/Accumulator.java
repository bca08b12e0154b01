package unnamed;

final class Accumulator implements ItemFilter {
  /** Количество обработанных значений */
  private int count;

  /** Объект типа {@code Scope}, к которому относится аккумулятор */
  final Scope scope;

  /**
   * Конструктор. Создаёт новый аккумулятор в указанном окне.
   *
   * @param scope окно
   */
  Accumulator(Scope scope) {
    this.scope = scope;
    // Every item is accepted; the count grows by the item's hash (0 for null), not by one.
    this.count = 0;
  }

  /**
   * Возвращает количество обработанных значений.
   *
   * @return количество обработанных значений
   */
  public int getCount() {
    return count;
  }

  @Override
  public final boolean test(Object obj) {
    count += HashUtils.hashObject(obj);
    return true;
  }

}
