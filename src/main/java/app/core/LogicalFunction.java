package app.core;

import java.util.ArrayList;

/**
  Provides boolean and / or / not functions.
 */
public final class LogicalFunction extends ExpressionFunction {

  /**
    Registers the and, not and or operators handled by this function.
   */
  public LogicalFunction() {
    supportedOperators.add(LogicalOperator.AND);
    supportedOperators.add(LogicalOperator.NOT);
    supportedOperators.add(LogicalOperator.OR);
  }

  @Override
  public final Expression evaluate(
      String identifier, EvalContext context, ArrayList arguments) {
    switch (OperatorUtil.parseOperator(identifier)) {
    case AND:
      OperatorUtil.checkArgumentCount(LogicalOperator.AND, 2, arguments);
      Expression conditional = context.resolve((Expression) arguments.get(0));

      // If first condition is false we can skip computing the second condition.
      if (!conditional.asBoolean()) {
        return conditional;
      }
      return context.resolve((Expression) arguments.get(1));
    case OR:
      OperatorUtil.checkArgumentCount(LogicalOperator.OR, 2, arguments);
      Expression disjunction = context.resolve((Expression) arguments.get(0));

      // If the first condition is true we can skip computing the second condition.
      if (disjunction.asBoolean()) {
        return disjunction;
      }
      return context.resolve((Expression) arguments.get(1));
    case NOT:
      OperatorUtil.checkArgumentCount(LogicalOperator.NOT, 1, arguments);
      Expression argument = context.resolve((Expression) arguments.get(0));
      return new BooleanConstant(!argument.asBoolean());
    default:
        throwUnsupportedFunction(identifier);
        throw null;
    }
  }
}
