package unnamed;

class DelimitedAppender implements ItemFilter {
   private boolean first;
   final StringBuilder builder;
   final Scope scope;
   DelimitedAppender(Scope scope, StringBuilder builder) {
      this.scope = scope;
      this.builder = builder;
      this.first = true;
   }
   @Override
   public boolean test(Object item) {
      // The separator goes before every item except the first, so the output never starts or ends
      // with one.
      if (this.first) {
         this.first = false;
      } else {
         this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
      }

      this.builder.append(item);
      // Always true, so every item is accepted and iteration never stops early.
      return true;
   }
}
