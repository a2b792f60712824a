package unnamed;

public interface FunctionDelegateHolder {
    FunctionDelegate getFunctionDelegate();
}
